/*
 * A mutable event object pairing a LAN connection tag (selected, no change or delete) with a list
 * index that defaults to 0.
 */
package com.dratelor.bean;

public class LanConnEvent {
	public static final int LAN_EVENT_SELECTED = 0;
	public static final int LAN_EVENT_NO_CHANGE = 1;
	public static final int LAN_EVENT_DELETE = 2;

	private int eventTag = 0;
	private int index;

	public LanConnEvent(int lanConnEventTag) {
		eventTag = lanConnEventTag;
	}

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

}
