/*
 * A mutable event object reporting the outcome of the list settings: the tag says whether the
 * layout or the order changed, or asks to open the drop ad.
 */
package com.dratelor.bean;

public class ListSettingEvent {
	public static final int SETTING_EVENT_LAYOUT_CHANGE = 0;
	public static final int SETTING_EVENT_LAYOUT_NO_CHANGE = 1;
	public static final int SETTING_EVENT_ORDER_CHANGE = 2;
	public static final int SETTING_EVENT_ORDER_NO_CHANGE = 3;
	public static final int SETTING_EVENT_OPEN_DROP_AD = 4;

	private int eventTag = 0;
	/**
	 * Both IDs default to 0, so a receiver cannot tell an unset value from a real ID of 0. A
	 * sender should set the field that matches its tag.
	 */
	private int layoutId;
	private int orderId;

	public ListSettingEvent(int settingEventTag) {
		eventTag = settingEventTag;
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
