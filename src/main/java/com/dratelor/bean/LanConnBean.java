package com.dratelor.bean;

/**
 * One remembered account-less connection (by number or by IP/domain), kept as fastjson text in
 * the preferences LAN_CONN_NUMBER / LAN_CONN_IP. protocol is the index into the protocol list,
 * count the channel count, time when it was last used (ms).
 */
public class LanConnBean {
    /**
     * Holds either a device number or an IP or domain, depending on which preference the entry is
     * stored under.
     */
    private String number;
    private int port;
    private String user;
    private String pwd;
    /**
     * A position in the protocol list, not a protocol code. Reordering that list changes what
     * stored entries mean.
     */
    private int protocol;
    private int count;
    /**
     * fastjson maps by getter and setter names. Renaming one loses that value in entries already
     * stored.
     */
    private long time;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
