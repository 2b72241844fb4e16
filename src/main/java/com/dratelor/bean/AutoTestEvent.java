/*
 * Event for automated testing that carries a tag naming the connect, disconnect, picture or data
 * case. It also carries an optional int extra, a message, an object payload and a goal index.
 */
package com.dratelor.bean;

public class AutoTestEvent {

    public static final int AUTOTEST_GET_DISCONNECT = 1;
    public static final int AUTOTEST_SEND_DISCONNECT = 2;
    public static final int CALL_CONNECT_CHANGE = 3;
    public static final int CALL_NEW_PICTURE = 4;
    public static final int CALL_NORMAL_DATA = 5;
    public static final int CALL_TEXT_DATA = 6;
    public static final int AUTOTEST_GET_CONNECT = 7;
    public static final int AUTOTEST_SEND_CONNECT_CHANNEL = 8;



    /**
     * -1 marks tag and extra as unset, and the message starts empty rather than null; the
     * constructor overwrites only the tag.
     */
    private int mTag = -1;
    private int mExtra = -1;
    private String mMsg = "";

    public AutoTestEvent(int tag) {
        this.mTag = tag;
    }

    public int getTag() {
        return mTag;
    }

    public void setTag(int tag) {
        mTag = tag;
    }

    public int getExtra() {
        return mExtra;
    }

    public void setExtra(int extra) {
        mExtra = extra;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    /**
     * Untyped payload, null until setObject; readers must cast it to whatever type the sender
     * stored.
     */
    private Object mObject = null;

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object event) {
        this.mObject = event;
    }

    /**
     * goal Auto test index
     */
    private int mIndex;

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }
}
