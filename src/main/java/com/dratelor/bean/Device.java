package com.dratelor.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dratelor.acct.ExtsDevOnlineInfo;
import com.dratelor.acct.UDevDevConfig;
import com.dratelor.acct.UDevDevProperty;
import com.dratelor.base.utils.MyList;
import com.dratelor.commons.CommonUtil;
import com.dratelor.play.devsettings.ThirdAlarmDev;

import java.util.ArrayList;
import java.util.List;

/**
 * A device of the list. The account's device reply (UDevDevProperty: guid, devConfig, chns)
 * parses straight into it; nickname, user, password, ip, port and link modes live in devConfig,
 * and the channels arrive as chns and are kept keyed by channel number in channelList.
 * onlineInfo is the last online state the server reported; the rest is local state.
 * Fields marked serialize = false are derived or runtime-only and are left out of the JSON
 * (devices.json, LOCAL_DEVICE_LIST, and the copy handed to the play modules).
 */
public class Device extends UDevDevProperty {

    /**
     * Not written to JSON, so a reloaded device gets the constructor's fresh onlineInfo, with
     * isOnline 1, until setOnline runs.
     */
    @JSONField(serialize = false)
    public ExtsDevOnlineInfo onlineInfo;

    /**
     * Starts true to match onlineInfo.isOnline = 1 from the constructor. Since it is serialized,
     * loading calls setOnline, which brings onlineInfo back in step.
     */
    private boolean isOnline = true;
    private boolean hasNewMsg;
    private boolean isConditionCodeDevice;
    private long rate;// 使用次数，"使用频率"排序用
    private int devType;
    private int devSubType;
    private int subStreamNum;
    private List<ThirdAlarmDev> thirdDevList;

    private MyList<Channel> channelList;
    private int channel;// 通道数
    private boolean isChecked;
    private int type;
    private int product;
    private int wifi;
    private int cloudVer;
    private String productString;
    private String softVer;

    public Device() {
        // Both objects exist from the start, so the setters and setOnline normally find them;
        // parsing may still replace devConfig with null.
        devConfig = new UDevDevConfig();
        onlineInfo = new ExtsDevOnlineInfo();
        onlineInfo.isOnline = 1;
    }

    /**
     * devConfig may have been replaced by a parsed null; setters recreate it.
     */
    private UDevDevConfig config() {
        if (devConfig == null) {
            devConfig = new UDevDevConfig();
        }
        return devConfig;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * The full device number, which is the guid.
     */
    @JSONField(serialize = false)
    public String getFullNo() {
        // Left out of the JSON because it only repeats guid.
        return guid;
    }

    /**
     * The letters of the device number: "A" for "A361".
     */
    @JSONField(serialize = false)
    public String getGroupId() {
        return CommonUtil.getGroup(guid);
    }

    /**
     * The number part of the device number: 361 for "A361".
     */
    @JSONField(serialize = false)
    public int getNo() {
        return CommonUtil.getYST(guid);
    }

    public String getNickname() {
        // The getters never create devConfig. A missing config reads as null, or 0 for the
        // numbers, without changing the device.
        return devConfig == null ? null : devConfig.nickname;
    }

    public void setNickname(String nickname) {
        config().nickname = nickname;
    }

    public String getUser() {
        return devConfig == null ? null : devConfig.user;
    }

    public void setUser(String user) {
        config().user = user;
    }

    public String getPwd() {
        return devConfig == null ? null : devConfig.pwd;
    }

    public void setPwd(String pwd) {
        config().pwd = pwd;
    }

    public String getIp() {
        return devConfig == null ? null : devConfig.ip;
    }

    public void setIp(String ip) {
        config().ip = ip;
    }

    public int getPort() {
        return devConfig == null ? 0 : devConfig.port;
    }

    public void setPort(int port) {
        config().port = port;
    }

    /**
     * 1: connect by ip and port, 0: by device number.
     */
    public int getLinkMode() {
        return devConfig == null ? 0 : devConfig.linkMode;
    }

    public void setLinkMode(int linkMode) {
        config().linkMode = linkMode;
    }

    public int getTcpMode() {
        return devConfig == null ? 0 : devConfig.tcpMode;
    }

    public void setTcpMode(int tcpMode) {
        config().tcpMode = tcpMode;
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Keeps onlineInfo.isOnline in step, which the list order reads.
     */
    public void setOnline(boolean online) {
        isOnline = online;
        // onlineInfo can be null after parsing. The guid is copied only when it is recreated, so a
        // guid still null at that moment stays null there.
        if (onlineInfo == null) {
            onlineInfo = new ExtsDevOnlineInfo();
            onlineInfo.guid = guid;
        }
        onlineInfo.isOnline = online ? 1 : 0;
    }

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }

    public boolean isConditionCodeDevice() {
        return isConditionCodeDevice;
    }

    public void setConditionCodeDevice(boolean conditionCodeDevice) {
        isConditionCodeDevice = conditionCodeDevice;
    }

    public long getRate() {
        return rate;
    }

    public void setRate(long rate) {
        this.rate = rate;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public int getDevSubType() {
        return devSubType;
    }

    public void setDevSubType(int devSubType) {
        this.devSubType = devSubType;
    }

    public int getSubStreamNum() {
        return subStreamNum;
    }

    public void setSubStreamNum(int subStreamNum) {
        this.subStreamNum = subStreamNum;
    }

    public List<ThirdAlarmDev> getThirdDevList() {
        // Never returns null. The empty list created here is kept and is also what gets
        // serialized.
        if (thirdDevList == null) {
            thirdDevList = new ArrayList<>();
        }
        return thirdDevList;
    }

    public void setThirdDevList(List<ThirdAlarmDev> thirdDevList) {
        this.thirdDevList = thirdDevList;
    }

    /**
     * The count is not stored; it is rebuilt from the channels whenever chns or channelList is
     * set.
     */
    @JSONField(serialize = false)
    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    @JSONField(serialize = false)
    public MyList<Channel> getChannelList() {
        return channelList;
    }

    /**
     * The channel count follows the list size.
     */
    public void setChannelList(MyList<Channel> channelList) {
        this.channelList = channelList;
        // Four channels give a count of 4, and a null list gives 0. A later setChannel call can
        // make the two disagree.
        this.setChannel(channelList == null ? 0 : channelList.size());
    }

    /**
     * The channels in key order, rebuilt from channelList on every call; null while there is no
     * channel list.
     */
    public Channel[] getChns() {
        Channel[] array = null;
        if (channelList != null) {
            array = new Channel[channelList.size()];
            for (int i = 0; i < array.length; i++) {
                array[i] = channelList.getWithIndex(i);
            }
        }
        // Overwrites the inherited chns field each call, so it always matches channelList at the
        // time of reading.
        this.chns = array;
        return array;
    }

    /**
     * Builds the keyed list from the array, keyed by each channel's number.
     */
    public void setChns(Channel[] chns) {
        // The array keeps its null entries, but the keyed list skips them: [c1, null, c3] gives a
        // count of 2 while chns.length is 3, until the next getChns.
        this.chns = chns;

        MyList<Channel> channelList = null;
        if (chns != null) {
            channelList = new MyList<>();
            for (Channel channel : chns) {
                if (channel != null) {
                    // Keyed by each channel's own number, not its position in the array.
                    channelList.add(channel.getChannel(), channel);
                }
            }
        }
        this.setChannelList(channelList);
    }

    @JSONField(serialize = false)
    public boolean isCatDevice() {
        // Case-sensitive, and a null guid counts as false: "C12" matches, "c12" does not.
        return guid != null && guid.startsWith("C");
    }

    /**
     * Selection state is not saved; a reloaded device starts unchecked.
     */
    @JSONField(serialize = false)
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @JSONField(serialize = false)
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @JSONField(serialize = false)
    public int getProduct() {
        return product;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    @JSONField(serialize = false)
    public int getWifi() {
        return wifi;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    @JSONField(serialize = false)
    public int getCloudVer() {
        return cloudVer;
    }

    public void setCloudVer(int cloudVer) {
        this.cloudVer = cloudVer;
    }

    @JSONField(serialize = false)
    public String getProductString() {
        return productString;
    }

    public void setProductString(String productString) {
        this.productString = productString;
    }

    @JSONField(serialize = false)
    public String getSoftVer() {
        return softVer;
    }

    public void setSoftVer(String softVer) {
        this.softVer = softVer;
    }
}
