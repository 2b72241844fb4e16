package com.dratelor.play.bean;

/**
 * 远程录像文件。The remote* fields come from the byte-coded list of the old protocol
 * (PlayUtil.getRemoteList) or from the JSON list of the timestamp protocol (date, file, end,
 * type, disk).
 */
public class RemoteVideo {
    public String remoteChannel;// 通道，两位数字
    public String remoteDate;// 日期 yyyyMMdd
    public String remoteStartTime;// 开始时间 HH:mm:ss
    public String remoteEndTime;// 结束时间 HH:mm:ss
    public String remoteKind;// 录像类型 A/M/T/N
    public String remoteDisk;// 盘符
    public int remoteIndex;// 在列表中的序号

    /**
     * The raw bytes are kept next to the text forms above them.
     */
    public byte fileDisk;// 原始盘符字节
    public byte fileKind;// 原始类型字节
    public String fileName;// 设备上的文件名

    public boolean hasDownloaded = false;// 是否已下载
}
