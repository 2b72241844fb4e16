package com.dratelor.bean;

/**
 * Click on a row of LanItemSelectAdapter: eventTag 0 the row, 1 its explain text; index is the
 * row and source the tag of the screen that owns the list, so each screen handles its own rows.
 */
public class LanItemSelectEvent {
    /**
     * 0 is the row and 1 its explain text; no other value is defined.
     */
    private int eventTag;
    private int index;
    /**
     * A screen acts only on events whose source equals its own tag.
     */
    private String source;

    public int getEventTag() {
        return eventTag;
    }

    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
