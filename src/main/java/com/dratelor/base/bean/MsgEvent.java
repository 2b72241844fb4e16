/*
 * Carries one event that RootActivity posts through EventBus: an integer tag, which is one of the
 * four constants or a custom value, plus a guid string, a second id string and a content string.
 * All of these are read and written through plain getters and setters.
 */
package com.dratelor.base.bean;

/***
 * 事件
 */
public class MsgEvent {

    /**
     * 新告警消息
     */
    public final static int MSG_EVENT_NEW = 0;
    /**
     * 显示告警图标
     */
    public final static int MSG_EVENT_SHOW_ALARM_ICON = 1;
    /**
     * 隐藏告警图标
     */
    public final static int MSG_EVENT_HIDDEN_ALARM_ICON = 2;
    /**
     * 消息阅读
     */
    public final static int MSG_EVENT_HAS_READ = 3;

    public int getEventTag() {
        return eventTag;
    }

    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }

    /**
     * 事件标记（可为自定义标记）
     */
    private int eventTag;

    public MsgEvent(int eventTag) {
        super();
        this.eventTag = eventTag;
    }

    /**
     * Leaves the tag at its default of 0, which equals MSG_EVENT_NEW, until setEventTag is called.
     */
    public MsgEvent() {
        super();
    }

    /**
     * guid
     */
    private String guid;

    private String aguid;

    /**
     * 警情信息
     */
    private String content;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getAguid() {
        return aguid;
    }

    public void setAguid(String aguid) {
        this.aguid = aguid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
