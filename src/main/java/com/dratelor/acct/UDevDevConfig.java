package com.dratelor.acct;

/**
 * Settings the account keeps for a device (JAC_UDEV_DEVFLAGS_CONFIG).
 */
public class UDevDevConfig {
    public String nickname;
    public String user;
    public String pwd;
    public String ip;
    public int port;
    /**
     * This is reversed from the type of Jni.connect, where 0 means ip and port. Convert the value
     * rather than copying it.
     */
    public int linkMode;            // 1: connect by ip and port, 0: by device number
    public int tcpMode;
    public String bindTime;         // "yyyy-MM-dd HH:mm:ss"
}
