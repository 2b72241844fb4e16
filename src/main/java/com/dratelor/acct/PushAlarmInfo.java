package com.dratelor.acct;

/**
 * One alarm of JAC_PUSH_GetAlarmList.
 */
public class PushAlarmInfo {
    public String guid;             // alarm id
    public int solution;
    public String devGuid;
    public String devName;
    public int channel;
    public int type;
    public String picName;
    public String videoName;
    /**
     * Either form can arrive, so parsing must try both; a single pattern fails on the other.
     */
    public String timeStr;          // "yyyyMMddHHmmss" or "yyyy-MM-dd HH:mm:ss"
    public String msg;
    public int isRead;              // 1: read
}
