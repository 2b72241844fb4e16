package com.dratelor.modularization;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.dratelor.acct.UDevDevConfig;
import com.dratelor.base.utils.SuperCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The device as the play modules see it. DevicesAction and PlayBridgeUtil copy a bean.Device into
 * it through fastjson (JSON.parseObject(JSON.toJSONString(device), DeviceBridge.class)) and pass
 * its JSON on to play / play2, whose own Device beans parse it. Only what those modules use is
 * kept: the number (with its group and serial number), name, address, credentials, link mode,
 * channels ("chns": chnNo, chnName), third-party alarm sensors and the device state. Account-side
 * data (bind time, online info, message flags) stays behind.
 */
public class DeviceBridge {

    private String guid;
    private String fullNo;
    private String groupId;
    private int no;
    private String nickname;
    private String ip;
    private int port;
    private String user;
    private String pwd;
    private int linkMode;
    private int tcpMode;
    /**
     * Defaults to true, so source JSON without this field passes the device on as online.
     */
    private boolean isOnline = true;
    private int devType;
    private int devSubType;
    private int subStreamNum;
    private long rate;
    private boolean isFromLanApConnect;
    /** Passed through as it comes (play's ThirdAlarmDev objects). */
    private JSONArray thirdDevList;
    private List<ChannelBridge> chns;

    public String getGuid() {
        return guid;
    }

    /**
     * Setting the guid also fills fullNo, groupId and no from it, as the play modules expect them
     * whether or not the source device serialised them: "A361" gives group "A" and number 361.
     */
    public void setGuid(String guid) {
        this.guid = guid;
        // An empty or null guid leaves fullNo, groupId and no as they are, so their own setters
        // can still fill them.
        if (!TextUtils.isEmpty(guid)) {
            this.fullNo = guid;
            this.groupId = SuperCommonUtils.getGroup(guid);
            // Overwrites whatever setFullNo, setGroupId or setNo stored before, so the guid wins
            // whatever order the JSON keys come in.
            this.no = SuperCommonUtils.getYST(guid);
        }
    }

    public String getFullNo() {
        return fullNo;
    }

    public void setFullNo(String fullNo) {
        // A guid already set wins: fullNo is the guid by definition.
        if (TextUtils.isEmpty(this.fullNo)) {
            this.fullNo = fullNo;
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        // Only fills an empty value, so a group derived from the guid is kept.
        if (TextUtils.isEmpty(this.groupId)) {
            this.groupId = groupId;
        }
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        // Zero counts as unset. A number of 0 derived from the guid can still be replaced by a
        // serialised one.
        if (this.no == 0) {
            this.no = no;
        }
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIp() {
        return ip;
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

    public int getTcpMode() {
        return tcpMode;
    }

    public void setTcpMode(int tcpMode) {
        this.tcpMode = tcpMode;
    }

    /**
     * The account's settings of the device. A device whose name, credentials or address live only
     * there gets them copied into the flat fields; values the device carries itself are kept.
     * Write only: the bridge hands on the flat fields.
     */
    public void setDevConfig(UDevDevConfig devConfig) {
        // A null config leaves every field as it is.
        if (devConfig == null) {
            return;
        }
        // Only fields that are empty at this moment are filled. A setter called later, such as
        // setNickname during parsing, replaces the filled value.
        if (TextUtils.isEmpty(nickname)) {
            nickname = devConfig.nickname;
        }
        if (TextUtils.isEmpty(user)) {
            user = devConfig.user;
        }
        if (TextUtils.isEmpty(pwd)) {
            pwd = devConfig.pwd;
        }
        if (TextUtils.isEmpty(ip)) {
            ip = devConfig.ip;
        }
        // For port, linkMode and tcpMode, 0 counts as unset, so a device's own 0 gives way to the
        // config value.
        if (port == 0) {
            port = devConfig.port;
        }
        if (linkMode == 0) {
            linkMode = devConfig.linkMode;
        }
        if (tcpMode == 0) {
            tcpMode = devConfig.tcpMode;
        }
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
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

    public long getRate() {
        return rate;
    }

    public void setRate(long rate) {
        this.rate = rate;
    }

    public boolean isFromLanApConnect() {
        return isFromLanApConnect;
    }

    public void setFromLanApConnect(boolean fromLanApConnect) {
        isFromLanApConnect = fromLanApConnect;
    }

    public JSONArray getThirdDevList() {
        return thirdDevList;
    }

    public void setThirdDevList(JSONArray thirdDevList) {
        this.thirdDevList = thirdDevList;
    }

    /**
     * Never null: a device without channels gives an empty array.
     */
    public List<ChannelBridge> getChns() {
        // Created once and kept, so items added to the returned list stay and are serialised.
        if (chns == null) {
            chns = new ArrayList<ChannelBridge>();
        }
        return chns;
    }

    public void setChns(List<ChannelBridge> chns) {
        this.chns = chns;
    }

    /**
     * A channel: its number (from 1) and name, under the account's names chnNo and chnName.
     */
    public static class ChannelBridge {
        private int chnNo;
        private String chnName;

        public int getChnNo() {
            return chnNo;
        }

        public void setChnNo(int chnNo) {
            this.chnNo = chnNo;
        }

        public String getChnName() {
            return chnName;
        }

        public void setChnName(String chnName) {
            this.chnName = chnName;
        }
    }
}
