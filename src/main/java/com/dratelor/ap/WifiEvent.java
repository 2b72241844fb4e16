/*
 * Carries the result of a Wi-Fi row tap from WifiAdapter to EventBus subscribers. It holds a tag
 * taken from the three constants below and, when a new network was selected, that network's name.
 */
package com.dratelor.ap;

public class WifiEvent {

    /**
     * The tags are compared as plain ints; WifiAdapter picks exactly one per tap.
     */
    public static final int WIFI_EVENT_SELECTED = 0;
    public static final int WIFI_EVENT_NO_CHANGE = 1;
    public static final int WIFI_EVENT_ERROR = 2;
    private int eventTag;
    private String wifiName;
    private int wifiIndex;

    public WifiEvent(int eventTag) {
        this.eventTag = eventTag;
    }

    public int getEventTag() {
        return eventTag;
    }

    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public int getWifiIndex() {
        return wifiIndex;
    }

    public void setWifiIndex(int wifiIndex) {
        this.wifiIndex = wifiIndex;
    }

}
