package com.dratelor.ap;

/**
 * A Wi-Fi network name with the password last used for it; DeviceUtil keeps a short list of them
 * as JSON in the preferences (key "ap_wifi_pwd") to prefill the AP network form.
 */
public class WifiBean {

    /**
     * Both fields are null until set, and values are stored as given, with no trimming.
     */
    private String wifiName;

    private String wifiPassWord;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiPassWord() {
        return wifiPassWord;
    }

    public void setWifiPassWord(String wifiPassWord) {
        this.wifiPassWord = wifiPassWord;
    }
}
