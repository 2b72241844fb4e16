package com.dratelor.play2.bean;

/**
 * 远程录像文件。The remote* fields come from the byte-coded list of the V1 protocol
 * (PlayUtil.getRemoteList) or the timeline list; the file* fields and duration come from the Oct
 * record list (file_name, file_path, file_size, rec_type, duration).
 */
public class RemoteVideo {
    public String remoteChannel;// 通道
    public String remoteDate;// 日期
    public String remoteStartTime;// 开始时间 HH:mm:ss
    public String remoteEndTime;// 结束时间
    public String remoteKind;// 录像类型 A/M/T/N
    public String remoteDisk;// 盘符
    public int remoteIndex;// 在列表中的序号

    public byte fileDisk;// 原始盘符字节
    public byte fileKind;// 原始类型字节

    public String fileName;
    public String filePath;
    /**
     * Held as an int, so the largest size it can carry is 2147483647 bytes.
     */
    public int fileSize;
    public int fileType;
    public int duration;// 时长

    /**
     * Starts false for every new entry and lives only on this object.
     */
    public boolean hasDownloaded = false;// 是否已下载
}
