package com.dratelor.acct;

/**
 * Result of JAC_UDev_AddDevs for one device.
 */
public class UDevAddDevResult {
    /**
     * Equals the szGuid of the UDevAddDev sent, so results are paired by number.
     */
    public String guid;
    public int result;              // JAC_ERRCODE_*, 0 when added
}
