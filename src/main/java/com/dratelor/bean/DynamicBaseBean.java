package com.dratelor.bean;

/**
 * Common type of the entries of the hot and question lists, where server items and native ad
 * items are mixed; isAd() tells them apart.
 */
public abstract class DynamicBaseBean {

    /**
     * Server entries keep false; an ad entry type has to override this to return true, or it is
     * treated as a server item.
     */
    public boolean isAd() {
        return false;
    }
}
