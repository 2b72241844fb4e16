/*
 * Models one device as the app stores and exchanges it, with fastjson annotations deciding which
 * parts go into JSON. Setting the guid also fills the group id, number and full number. Channels
 * exist in two forms, a MyList and an array: setChns builds the list from the array, and getChns
 * rebuilds the array from the list on each call. Classification helpers read the guid or group id,
 * so they need setGuid to have been called first.
 */
package com.dratelor.guest.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dratelor.base.utils.MyList;
import com.dratelor.bean.Channel;
import com.dratelor.guest.commons.CommonUtil;
import com.dratelor.play.devsettings.ThirdAlarmDev;

import java.util.ArrayList;
import java.util.List;

public class Device {

    private String guid;
    /**
     * Fields marked serialize = false are left out of the JSON that fastjson writes. Several of
     * them are derived again from the guid or from the channels.
     */
    @JSONField(serialize = false)
    private String fullNo;
    @JSONField(serialize = false)
    private String groupId;
    private String nickname;
    private String ip;
    private int port;
    @JSONField(serialize = false)
    private int no;
    /**
     * Assumed online until setOnline says otherwise.
     */
    private boolean isOnline = true;
    @JSONField(serialize = false)
    private int channel;
    /**
     * Starts at 0x78 unless a setter or the JSON supplies another value.
     */
    private int ptzSpeed = 0x78;
    @JSONField(serialize = false)
    private boolean isChecked;

    private String user;
    private String pwd;
    @JSONField(serialize = false)
    private int linkMode;
    @JSONField(serialize = false)
    private int tcpMode;
    @JSONField(serialize = false)
    private int type;
    @JSONField(serialize = false)
    private int product;
    @JSONField(serialize = false)
    private int wifi;
    private long rate;
    @JSONField(serialize = false)
    private int cloudVer;
    @JSONField(serialize = false)
    private String productString;
    @JSONField(serialize = false)
    private String softVer;
    private int deviceType;
    private boolean isConditionCodeDevice;
    private boolean isHelperEnabled;
    private boolean isJFH;
    private long bindTime;
    @JSONField(serialize = false)
    private MyList<Channel> channelList;
    private Channel[] chns;
    private List<ThirdAlarmDev> thirdDevList;

    public void setGuid(String guid) {
        this.guid = guid;

        // Group id and number are worked out from the guid through CommonUtil, and the full number
        // is the guid itself. Setting the guid alone keeps all four fields in step.
        this.setGroupId(CommonUtil.getGroup(guid));
        this.setNo(CommonUtil.getYST(guid));
        this.setFullNo(guid);
    }

    public String getGuid() {
        return guid;
    }

    public String getFullNo() {
        return fullNo;
    }

    public void setFullNo(String fullNo) {
        this.fullNo = fullNo;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPort() {
        return port;
    }

    /**
     * fastjson will not call this setter while parsing, so JSON input does not fill the port
     * through it.
     */
    @JSONField(deserialize = false)
    public void setPort(int port) {
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    /**
     * fastjson will not call this setter while parsing, so JSON input does not fill the ip through
     * it.
     */
    @JSONField(deserialize = false)
    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }

    public int getTcpMode() {
        return tcpMode;
    }

    public void setTcpMode(int tcpMode) {
        this.tcpMode = tcpMode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProduct() {
        return product;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public int getWifi() {
        return wifi;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    public int getCloudVer() {
        return cloudVer;
    }

    public void setCloudVer(int cloudVer) {
        this.cloudVer = cloudVer;
    }

    public String getProductString() {
        return productString;
    }

    public void setProductString(String productString) {
        this.productString = productString;
    }

    public String getSoftVer() {
        return softVer;
    }

    public void setSoftVer(String softVer) {
        this.softVer = softVer;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isConditionCodeDevice() {
        return isConditionCodeDevice;
    }

    public void setConditionCodeDevice(boolean conditionCodeDevice) {
        isConditionCodeDevice = conditionCodeDevice;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isHelperEnabled() {
        return isHelperEnabled;
    }

    public void setHelperEnabled(boolean helperEnabled) {
        isHelperEnabled = helperEnabled;
    }

    public boolean isJFH() {
        return isJFH;
    }

    public void setJFH(boolean dratelor) {
        isJFH = dratelor;
    }

    public List<ThirdAlarmDev> getThirdDevList() {
        // Created on first access, so callers always get a list and never null.
        if (thirdDevList == null) {
            thirdDevList = new ArrayList<>();
        }
        return thirdDevList;
    }

    public void setThirdDevList(List<ThirdAlarmDev> thirdDevList) {
        this.thirdDevList = thirdDevList;
    }

    public int getPtzSpeed() {
        return ptzSpeed;
    }

    public void setPtzSpeed(int ptzSpeed) {
        this.ptzSpeed = ptzSpeed;
    }

    public long getRate() {
        return rate;
    }

    public void setRate(long stmType) {
        this.rate = stmType;
    }

    public long getBindTime() {
        return bindTime;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    @JSONField(serialize = false)
    public boolean isCatDevice() {
        // Depends on the guid having been set; the check is case-sensitive and looks only at the
        // first character.
        return this.guid.startsWith("C");
    }

    public MyList<Channel> getChannelList() {
        return channelList;
    }

    /**
     * The channel count is taken from the list's size, so the list passed in must not be null.
     */
    public void setChannelList(MyList<Channel> channelList) {
        this.channelList = channelList;
        this.setChannel(channelList.size());
    }

    /**
     * Rebuilds the array from channelList on every call, in the list's index order. When
     * channelList is null, an array that held entries is cleared to null, but an empty array
     * already stored is returned as it is.
     */
    public Channel[] getChns() {
        if (this.chns != null && this.chns.length > 0) {
            this.chns = null;
        }
        if (channelList != null) {
            this.chns = new Channel[channelList.size()];
            for (int i = 0; i < this.chns.length; i++) {
                this.chns[i] = channelList.get(channelList.keyAt(i));
            }
        }
        return chns;
    }

    public void setChns(Channel[] chns) {
        this.chns = chns;

        // Each channel is added under its own channel number, and setChannelList then sets the
        // channel count. For example, three channels numbered 1, 2 and 4 give a count of 3.
        MyList<Channel> channelList = new MyList<>();
        for (Channel channel : chns) {
            channelList.add(channel.getChannel(), channel);
        }
        this.setChannelList(channelList);
    }

    @JSONField(serialize = false)
    public boolean isDratelorDevice() {
        // Checks every listed group without stopping early. It returns true only when the group id
        // matches none of the entries, ignoring case, so "sc" gives false and "A" gives true.
        Boolean find = false;
        for (int i = 0; i < sunywoGroupArray.length; i++) {
            if (groupId.equalsIgnoreCase(sunywoGroupArray[i])) {
                find = true;
            }
        }
        return !find;
    }

    /**
     * Group ids that isDratelorDevice treats as not matching; the array is per instance and is not
     * serialized because it has no getter.
     */
    String[] sunywoGroupArray = {"SC", "SD", "SE", "SF", "SH", "ST", "SK", "SL", "SN",
            "SP", "SQ", "SW", "SY", "SV"};


    @Override
    public String toString() {
        StringBuilder sBuilder = new StringBuilder(1024);
        sBuilder.append(fullNo).append("(").append(getIp()).append(":").append(getPort()).append("): ");
        sBuilder.append("user = ").append(getUser()).append(", pwd = ").append(getPwd()).append(", enabled = ")
                .append(isHelperEnabled);
        // Each channel goes on its own line, after the address and login line.
        if (channelList != null) {
            int channelSize = channelList.size();
            for (int i = 0; i < channelSize; i++) {
                sBuilder.append("\n").append(channelList.getWithIndex(i).toString());
            }
        }
        return sBuilder.toString();
    }

}
