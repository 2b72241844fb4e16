package com.dratelor.acct;

/**
 * One device of JAC_UDev_AddDevs.
 */
public class UDevAddDev {
    /**
     * Device number; its result comes back as a UDevAddDevResult with the same guid.
     */
    public String szGuid;
    public String szUser;
    public String szPwd;
    public String szDnick;          // nickname
    public int nChSum;              // channel count
}
