package com.dratelor.bean;

/**
 * A native ad entry placed between the items of the hot and question lists.
 */
public class NativeAdBean extends DynamicBaseBean {

    /**
     * Always true; this is all an ad entry carries.
     */
    @Override
    public boolean isAd() {
        return true;
    }
}
