package com.dratelor.play2.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dratelor.base.utils.MyList;

/**
 * 设备信息，由宿主模块的设备JSON解析而来。
 * Setting the guid also fills fullNo, groupId and no from it. The channels arrive as an array
 * (chns, or channelList in the host's JSON) and are kept in channelList keyed by channel number.
 */
public class Device {

    private String guid;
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

    /**
     * Never written directly; output carries the channels as chns through getChns.
     */
    @JSONField(serialize = false)
    private MyList<Channel> channelList;
    @JSONField(alternateNames = {"channelList"})
    private Channel[] chns;

    /**
     * 云视通号：组号为开头的字母，编号为其后的数字。例如 "A361" 得到组号 "A"、编号 361；Oct设备号
     * "123456789" 没有组号。编号超出int范围时为0。
     */
    public void setGuid(String guid) {
        // Overwrites fullNo, groupId and no on every call. Setting them afterwards replaces the
        // derived values.
        this.guid = guid;
        this.fullNo = guid;
        String group = "";
        int no = 0;
        if (guid != null) {
            int i = 0;
            // Character.isLetter also accepts non-ASCII letters as part of the group.
            while (i < guid.length() && Character.isLetter(guid.charAt(i))) {
                i++;
            }
            group = guid.substring(0, i);
            try {
                // A guid of only letters leaves an empty number and gives 0. So do "AB12X" (group
                // "AB") and a number above 2147483647. A null guid gives an empty group and 0.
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

    /**
     * 猫眼设备的号以 "C" 开头
     */
    @JSONField(serialize = false)
    public boolean isCatDevice() {
        // The check is case-sensitive, so a lowercase c does not count.
        return guid != null && guid.startsWith("C");
    }

    public MyList<Channel> getChannelList() {
        return channelList;
    }

    /**
     * deserialize = false routes a JSON key channelList through chns's alternate name, not this
     * setter.
     */
    @JSONField(deserialize = false)
    public void setChannelList(MyList<Channel> channelList) {
        this.channelList = channelList;
    }

    /**
     * Rebuilt from channelList on every call, in key order; null when there is no channel list.
     */
    public Channel[] getChns() {
        // Each call allocates a new array, so reordering the result does not touch channelList.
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
        // chns is only stored here; reads go through getChns. A null input leaves an empty,
        // non-null channelList.
        this.chns = chns;
        MyList<Channel> list = new MyList<Channel>();
        if (chns != null) {
            for (Channel channel : chns) {
                if (channel != null) {
                    // Keyed by channel number, so getChns returns channels in number order, not
                    // input order.
                    list.add(channel.getChannel(), channel);
                }
            }
        }
        this.channelList = list;
    }

    @Override
    public String toString() {
        return fullNo + "(" + getIp() + ":" + port + "): user = " + user + ", channels = "
                + (channelList == null ? 0 : channelList.size());
    }
}
