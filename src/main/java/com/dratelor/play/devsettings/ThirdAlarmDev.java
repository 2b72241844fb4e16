package com.dratelor.play.devsettings;

/**
 * 第三方报警设备（如门磁、wifi锁），挂在某台设备下。devGuid is the id the device gave it,
 * devBelongYst the number of the device it belongs to; devSafeguardState is 1 when its alarm is
 * switched on.
 */
public class ThirdAlarmDev {

    /**
     * Plain holder: setters store values as given with no checks. Unset strings are null and unset
     * ints 0, so a new object reads as alarm off.
     */
    private int devType;// 设备种类
    private int devGuid;// 设备id
    private String devNickName;// 别名
    private int devSafeguardState;// 布防状态 1开 0关
    private String devBelongYst;// 所属设备号

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public int getDevGuid() {
        return devGuid;
    }

    public void setDevGuid(int devGuid) {
        this.devGuid = devGuid;
    }

    public String getDevNickName() {
        return devNickName;
    }

    public void setDevNickName(String devNickName) {
        this.devNickName = devNickName;
    }

    public int getDevSafeguardState() {
        return devSafeguardState;
    }

    public void setDevSafeguardState(int devSafeguardState) {
        this.devSafeguardState = devSafeguardState;
    }

    public String getDevBelongYst() {
        return devBelongYst;
    }

    public void setDevBelongYst(String devBelongYst) {
        this.devBelongYst = devBelongYst;
    }
}
