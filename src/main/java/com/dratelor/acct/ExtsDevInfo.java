package com.dratelor.acct;

/**
 * Parameters of JAC_EXTS_GetDevUpdateInfo: what the device reports about itself.
 */
public class ExtsDevInfo {
    /**
     * Together with deviceSubType, picks which firmware ExtsDevUpdateInfo describes.
     */
    public int deviceType;
    public int deviceSubType;
    public String deviceVersion;    // current firmware version
}
