package com.dratelor.play.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dratelor.base.utils.MyList;
import com.dratelor.play.devsettings.ThirdAlarmDev;

import java.util.ArrayList;

/**
 * 设备信息，由宿主模块的设备JSON解析而来，或在局域网/AP直连时由播放页面自己组装。
 * Setting the guid also fills fullNo, groupId and no from it. The channels arrive as an array
 * (chns, or channelList in the host's JSON) and are kept in channelList keyed by channel number.
 */
public class Device {

    private String guid;
    /**
     * fullNo, groupId and no are derived from the guid by setGuid and are not serialized.
     */
    @JSONField(serialize = false)
    private String fullNo;
    @JSONField(serialize = false)
    private String groupId;
    @JSONField(serialize = false)
    private int no;
    private String nickname;
    private String ip;
    private int port;
    private String user;
    private String pwd;
    private int linkMode;
    private boolean isJFH;
    private ArrayList<ThirdAlarmDev> thirdDevList;
    /**
     * Set by the play screen for devices reached by number or IP on the LAN or over a device
     * hotspot; such devices are not in the account's list, so password changes are kept locally.
     */
    private boolean isFromLanApConnect;

    @JSONField(serialize = false)
    private MyList<Channel> channelList;
    @JSONField(alternateNames = {"channelList"})
    private Channel[] chns;

    /**
     * 云视通号：组号为开头的字母，编号为其后的数字。例如 "A361" 得到组号 "A"、编号 361。编号超出int
     * 范围或不是数字时为0。
     */
    public void setGuid(String guid) {
        this.guid = guid;
        this.fullNo = guid;
        String group = "";
        int no = 0;
        if (guid != null) {
            int i = 0;
            // Any Unicode letter counts towards the group. Examples: "S00123" gives "S" and 123,
            // with the leading zeros dropped. "AB" gives "AB" and 0, because parseInt("") fails.
            // "A-5" gives "A" and -5. A null guid gives "" and 0.
            while (i < guid.length() && Character.isLetter(guid.charAt(i))) {
                i++;
            }
            group = guid.substring(0, i);
            try {
                no = Integer.parseInt(guid.substring(i));
            } catch (NumberFormatException e) {
                no = 0;
            }
        }
        this.groupId = group;
        this.no = no;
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

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Never null, so that connect code can test for an empty IP with "".equalsIgnoreCase.
     */
    public String getIp() {
        return ip == null ? "" : ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }

    public boolean isJFH() {
        return isJFH;
    }

    public void setJFH(boolean JFH) {
        isJFH = JFH;
    }

    /**
     * Never null, so the third-party alarm screens can add to the list directly.
     */
    public ArrayList<ThirdAlarmDev> getThirdDevList() {
        if (thirdDevList == null) {
            thirdDevList = new ArrayList<ThirdAlarmDev>();
        }
        return thirdDevList;
    }

    public void setThirdDevList(ArrayList<ThirdAlarmDev> thirdDevList) {
        this.thirdDevList = thirdDevList;
    }

    public boolean isFromLanApConnect() {
        return isFromLanApConnect;
    }

    public void setFromLanApConnect(boolean fromLanApConnect) {
        isFromLanApConnect = fromLanApConnect;
    }

    /**
     * 猫眼设备的号以 "C" 开头
     */
    @JSONField(serialize = false)
    public boolean isCatDevice() {
        // The test is case-sensitive. The serialize=false on this getter keeps catDevice out of
        // the JSON.
        return guid != null && guid.startsWith("C");
    }

    /**
     * Never null: a device without channel data gets an empty list, so callers can take its size.
     */
    public MyList<Channel> getChannelList() {
        if (channelList == null) {
            channelList = new MyList<Channel>();
        }
        return channelList;
    }

    /**
     * On parse, fastjson fills the channels only through setChns.
     */
    @JSONField(deserialize = false)
    public void setChannelList(MyList<Channel> channelList) {
        this.channelList = channelList;
    }

    /**
     * Rebuilt from channelList on every call, in key order; null when there is no channel list.
     */
    public Channel[] getChns() {
        // Null only before either setChns or getChannelList has run, since both leave a list in
        // place.
        if (channelList == null) {
            return null;
        }
        Channel[] channels = new Channel[channelList.size()];
        for (int i = 0; i < channels.length; i++) {
            channels[i] = channelList.getWithIndex(i);
        }
        return channels;
    }

    /**
     * Keys the channels by their channel number; null entries are skipped.
     */
    public void setChns(Channel[] chns) {
        // The raw array is stored, but getChns never returns it; getChns always rebuilds from
        // channelList.
        this.chns = chns;
        MyList<Channel> list = new MyList<Channel>();
        if (chns != null) {
            for (Channel channel : chns) {
                if (channel != null) {
                    list.add(channel.getChannel(), channel);
                }
            }
        }
        // Each call replaces the previous list. A null or empty array gives an empty list, not
        // null.
        this.channelList = list;
    }

    @Override
    public String toString() {
        // channelList is read directly here so that logging does not create an empty list.
        return fullNo + "(" + getIp() + ":" + port + "): user = " + user + ", channels = "
                + (channelList == null ? 0 : channelList.size());
    }
}
