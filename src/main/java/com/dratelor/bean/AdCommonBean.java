/*
 * Flags a bean as an advertisement; the public isAd field starts true.
 */
package com.dratelor.bean;

public class AdCommonBean {
    public boolean isAd = true;

    public void setAd(boolean isAd) {
        this.isAd = isAd;
    }

    public boolean isAd() {
        return true;
    }
}
