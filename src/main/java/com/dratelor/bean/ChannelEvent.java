package com.dratelor.bean;

/**
 * Event of the channel list screen: eventTag 0 asks to add channels, 1 to rename the channel
 * chNo (whose current name is chName).
 */
public class ChannelEvent {
    /**
     * Defaults to 0 when never set, which is the add request.
     */
    private int eventTag;
    /**
     * chNo and chName only matter for the rename event (tag 1).
     */
    private int chNo;
    private String chName;

    public int getEventTag() {
        return eventTag;
    }

    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }

    public int getChNo() {
        return chNo;
    }

    public void setChNo(int chNo) {
        this.chNo = chNo;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }
}
