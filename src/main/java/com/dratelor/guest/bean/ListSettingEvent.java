/*
 * Carries a device-list settings event. Its tag is one of four consecutive values from 0 to 3, for
 * layout changed, layout unchanged, order changed and order unchanged. It also carries the chosen
 * layout id and order id.
 */
package com.dratelor.guest.bean;

public class ListSettingEvent {

    /**
     * 布局发生变化
     */
    public static final int SETTING_EVENT_LAYOUT_CHANGE = 0;
    /**
     * 布局未变化(确定、取消)
     */
    public static final int SETTING_EVENT_LAYOUT_NO_CHANGE = SETTING_EVENT_LAYOUT_CHANGE + 1;

    /**
     * 排序发生变化
     */
    public static final int SETTING_EVENT_ORDER_CHANGE = SETTING_EVENT_LAYOUT_CHANGE + 2;
    /**
     * 排序未变化(取消)
     */
    public static final int SETTING_EVENT_ORDER_NO_CHANGE = SETTING_EVENT_LAYOUT_CHANGE + 3;

    private int eventTag;

    /**
     * Left at 0 unless set, including for tags where the layout is unchanged.
     */
    private int layoutId;

    private int orderId;

    /**
     * Only the tag is required; the layout and order ids must be set separately.
     */
    public ListSettingEvent(int eventTag) {
        this.eventTag = eventTag;
    }

    public int getEventTag() {
        return eventTag;
    }

    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
