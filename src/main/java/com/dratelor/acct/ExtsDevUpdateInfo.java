package com.dratelor.acct;

/**
 * Result of JAC_EXTS_GetDevUpdateInfo: the newest firmware for a device type.
 */
public class ExtsDevUpdateInfo {
    /**
     * Compare with ExtsDevInfo.deviceVersion to tell whether newer firmware exists.
     */
    public String version;
    public String url;
    public int fileSize;
    public String description;
    public String releaseNote;
}
