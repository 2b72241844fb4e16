package com.dratelor.acct;

/**
 * A device of the account, as JAC_UDev_GetDevList/JAC_UDev_GetDev return it. Which parts are
 * filled depends on the JAC_UDEV_DEVFLAGS_* bits asked for.
 */
public class UDevDevProperty {
    public String guid;                 // JAC_UDEV_DEVFLAGS_INFO
    /**
     * This is text, not an object: parse it before reading softVer or product.
     */
    public String devInfo;              // JAC_UDEV_DEVFLAGS_INFO: JSON text {softVer, productString, product}
    /**
     * Stays unfilled unless JAC_UDEV_DEVFLAGS_CONFIG was asked for.
     */
    public UDevDevConfig devConfig;     // JAC_UDEV_DEVFLAGS_CONFIG
    public UDevDevChannel[] chns;       // JAC_UDEV_DEVFLAGS_CHNS
}
