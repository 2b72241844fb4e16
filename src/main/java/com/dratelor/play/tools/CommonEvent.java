/*
 * Plain data holder for one timed schedule entry. It holds a begin and end time as separate hour
 * and minute ints, a weekday string, a tag and flag, a sort number, the clicked list position and
 * an int event code. The three constants give the codes 0, 1 and 2 for add, delete and edit.
 * Nothing in the class links the constants to eventTag or checks any value.
 */
package com.dratelor.play.tools;

public class CommonEvent {

    /**
     * Values 0, 1 and 2 are distinct, so callers can switch on them.
     */
    public final static int COMMON_EVENT_ADD = 0;

    public final static int COMMON_EVENT_DEL = 1;

    public final static int COMMON_EVENT_EDIT = 2;

    /**
     * Hours and minutes are stored apart and the setters accept any int, with no check that end is
     * after begin. A span of 08:30 to 17:00 is beginH 8, beginM 30, endH 17, endM 0.
     */
    private int beginH;

    private int beginM;

    private int endH;

    private int endM;

    private String tag;

    private boolean flag;

    private int sortNo;
    private int position;//点击条目的position

    private String weekday;

    /**
     * Plain int with no validation; it can hold values other than the three constants.
     */
    private int eventTag;


    public int getBeginH() {
        return beginH;
    }

    public void setBeginH(int beginH) {
        this.beginH = beginH;
    }

    public int getBeginM() {
        return beginM;
    }

    public void setBeginM(int beginM) {
        this.beginM = beginM;
    }

    public int getEndH() {
        return endH;
    }

    public void setEndH(int endH) {
        this.endH = endH;
    }

    public int getEndM() {
        return endM;
    }

    public void setEndM(int endM) {
        this.endM = endM;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public int getEventTag() {
        return eventTag;
    }

    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
