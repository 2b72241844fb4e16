/*
 * A mutable event object that reports a device-list action: an int tag says which action occurred,
 * and optional fields carry its data, such as the device number, password, nickname, attachment,
 * version, list index, vertical screen position and a flag. Fields stay at Java defaults (0, null,
 * false) until a setter fills them.
 */
package com.dratelor.bean;

public class DeviceEvent {
	/**
	 * Tag values 0 to 7 are declared here and 8 to 14 at the end of the class, so all fifteen
	 * values are distinct and a new tag can take 15.
	 */
	public static final int DEVICE_EVENT_ADD = 0;
	public static final int DEVICE_EVENT_DEL = 1;
	public static final int DEVICE_EVENT_LAN_SEARCH = 2;
	public static final int DEVICE_EVENT_EDIT = 3;
	public static final int DEVICE_EVENT_PLAY = 4;
	public static final int DEVICE_EVENT_LIST_REFRESH = 5;
	public static final int DEVICE_EVENT_RETRY = 6;
	public static final int DEVICE_EVENT_3_MIN_BROADCAST = 7;

	/**
	 * Because of this default, an event built with the no-argument constructor reads as
	 * DEVICE_EVENT_ADD until setEventTag changes it.
	 */
	private int eventTag = 0;// DEVICE_EVENT_ADD = 0;
	/**
	 * Defaults to 0, so a reader cannot tell an unset index from a real index of 0.
	 */
	private int deviceIndex;

	/**
	 * 添加设备时，设备分享等三个参数
	 * **/
	private String deviceNo;
	private String devicePwd;
	private String deviceNickName;
	private String attachment;
	/**
	 * 从局域网搜索添加时，可能要更新设备版本
	 * **/
	private String mVersion;
	private int locationY; // 屏幕竖直方向中心值
	
	/**
	 * Defaults to false; nothing in this class ties it to a particular tag.
	 */
	private boolean flag;

	/**
	 * Leaves the tag at 0, every string null and locationY and deviceIndex at 0.
	 */
	public DeviceEvent() {

	}

	/**
	 * Any int is accepted; nothing checks it against the declared tag constants.
	 */
	public DeviceEvent(int deviceEventTag) {
		eventTag = deviceEventTag;
	}

	public int getEventTag() {
		return eventTag;
	}

	public void setEventTag(int eventTag) {
		this.eventTag = eventTag;
	}

	public int getDeviceIndex() {
		return deviceIndex;
	}

	public void setDeviceIndex(int deviceIndex) {
		this.deviceIndex = deviceIndex;
	}

	public String getDeviceNo() {
		return deviceNo;
	}

	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}

	public String getDevicePwd() {
		return devicePwd;
	}

	public void setDevicePwd(String devicePwd) {
		this.devicePwd = devicePwd;
	}

	public String getDeviceNickName() {
		return deviceNickName;
	}

	public void setDeviceNickName(String deviceNickName) {
		this.deviceNickName = deviceNickName;
	}

	public String getAttachment() {
		return attachment;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	/**
	 * The accessor pair drops the m prefix, so callers use getVersion and setVersion to reach
	 * mVersion.
	 */
	public String getVersion() {
		return mVersion;
	}

	public void setVersion(String version) {
		this.mVersion = version;
	}

	public int getLocationY() {
		return locationY;
	}

	public void setLocationY(int locationY) {
		this.locationY = locationY;
	}
	
	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public static final int DEVICE_EVENT_CLOSE_POPUPWINDOW = 8;

	public static final int DEVICE_EVENT_OPEN_MORE_FUNC = 9;
	
	public static final int DEVICE_EVENT_CONNECT_DEVICE = 10;

	public static final int DEVICE_EVENT_CONNECT_SET_MOVE_DETECT = 11;
	
	public static final int DEVICE_EVENT_CONNECT_UPDATE_DIALOG = 12;
	
	public static final int DEVICE_EVENT_DISCONNECT = 13;
	
	public static final int DEVICE_EVENT_PLAYBACK = 14;
	

}
