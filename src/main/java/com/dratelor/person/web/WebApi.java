package com.dratelor.person.web;

/**
 * Web addresses the app opens or requests directly (the others come from the account server's
 * link list, see MySharedPreferenceKey.TAB_DYNAMIC_URL).
 */
public class WebApi {

    /**
     * Download page of the companion life app, opened in the browser from the add-device screens.
     */
    public static final String DOWNLOAD_CLOUDSEE_LIFE_URL = "http://download.vendor.example/life/";

    /**
     * IP location service: answers JSON such as {"ret":1,"country":"..","province":"..",
     * "city":".."}; ret 1 means the location was found.
     */
    public static final String SINA_URL = "http://iplookup.example/iplookup/iplookup.php?format=json";

    /**
     * Default page of the news tab, used until the server sends its own link.
     */
    public static final String TAB_DYNAMIC_URL = "http://app.vendor.example/fep/news/";
}
