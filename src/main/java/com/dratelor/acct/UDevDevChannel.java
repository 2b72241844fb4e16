package com.dratelor.acct;

/**
 * A channel of an account device.
 */
public class UDevDevChannel {
    /**
     * Because numbering starts at 1, channel 1 is array index 0.
     */
    public int chnNo;               // starts at 1
    public String chnName;
}
