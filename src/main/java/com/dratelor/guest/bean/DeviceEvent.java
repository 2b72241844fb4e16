/*
 * Carries one device-list event, identified by a tag, along with the device index, number,
 * nickname and an optional string attachment. The tags are nine consecutive values from
 * DEVICE_EVENT_ADD (0) to DEVICE_EVENT_CLOSE_POPUPWINDOW (8).
 */
package com.dratelor.guest.bean;

public class DeviceEvent {
    /**
     * 设备添加
     */
    public static final int DEVICE_EVENT_ADD = 0;
    /**
     * 设备删除
     */
    public static final int DEVICE_EVENT_DEL = DEVICE_EVENT_ADD + 1;
    /**
     * 设备搜索
     */
    public static final int DEVICE_EVENT_LAN_SEARCH = DEVICE_EVENT_ADD + 2;
    /**
     * 设备编辑
     */
    public static final int DEVICE_EVENT_EDIT = DEVICE_EVENT_ADD + 3;
    /**
     * 设备播放
     */
    public static final int DEVICE_EVENT_PLAY = DEVICE_EVENT_ADD + 4;
    /**
     * 设备列表刷新
     */
    public static final int DEVICE_EVENT_LIST_REFRESH = DEVICE_EVENT_ADD + 5;
    /**
     * 重新连接
     */
    public static final int DEVICE_EVENT_RETRY = DEVICE_EVENT_ADD + 6;
    /**
     * 局域网3分钟广播 弹窗的关闭信号
     */
    public static final int DEVICE_EVENT_3_MIN_BROADCAST = DEVICE_EVENT_ADD + 7;
    /**
     * 关闭 和 留在myseetingFragment页面中的弹窗
     */
    public static final int DEVICE_EVENT_CLOSE_POPUPWINDOW = DEVICE_EVENT_ADD + 8;

    /**
     * One of the DEVICE_EVENT_* values; it stays 0, which is DEVICE_EVENT_ADD, when the
     * no-argument constructor is used and nothing is set.
     */
    private int eventTag;

    private int deviceIndex;

    private String deviceNo;

    private String deviceNickName;

    private String attachment;

    public DeviceEvent() {
    }

    /**
     * Only the tag is set; the device fields stay null or 0 until their setters are called.
     */
    public DeviceEvent(int eventTag) {
        this.eventTag = eventTag;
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
}
