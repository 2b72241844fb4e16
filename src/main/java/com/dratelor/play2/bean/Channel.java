package com.dratelor.play2.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设备的一个通道。channel and channelName arrive from the host's device JSON (also under the
 * host's names chnNo and chnName); the other fields are the runtime state of the play window the
 * channel is shown in and are not serialized.
 */
public class Channel {

    /**
     * alternateNames applies only when parsing. Input accepts chnNo or channel, and output always
     * writes channel.
     */
    @JSONField(alternateNames = {"chnNo"})
    private int channel;// 通道号，从1开始
    @JSONField(alternateNames = {"chnName"})
    private String channelName;// 通道名称

    /**
     * serialize = false keeps the runtime window state out of written JSON. Parsing does not skip
     * these fields.
     */
    @JSONField(serialize = false)
    private int index;// 窗口索引值
    @JSONField(serialize = false)
    private boolean isConnected;// 是否连接成功
    @JSONField(serialize = false)
    private boolean isConnecting;// 连接中状态
    @JSONField(serialize = false)
    private boolean agreeTextChat;// 是否可以收发文本（远程配置）数据
    @JSONField(serialize = false)
    private boolean isSupportVIFrame;// 码流是否带VI帧

    /**
     * The last viewport set on the player for this window, in surface pixels; bottom is measured
     * from the bottom edge. Gestures start from these values.
     */
    @JSONField(serialize = false)
    private int lastPortLeft;
    @JSONField(serialize = false)
    private int lastPortBottom;
    @JSONField(serialize = false)
    private int lastPortWidth;
    @JSONField(serialize = false)
    private int lastPortHeight;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public boolean isConnecting() {
        return isConnecting;
    }

    public void setConnecting(boolean connecting) {
        isConnecting = connecting;
    }

    public boolean isAgreeTextChat() {
        return agreeTextChat;
    }

    public void setAgreeTextChat(boolean agreeTextChat) {
        this.agreeTextChat = agreeTextChat;
    }

    public boolean isSupportVIFrame() {
        return isSupportVIFrame;
    }

    public void setSupportVIFrame(boolean supportVIFrame) {
        isSupportVIFrame = supportVIFrame;
    }

    public int getLastPortLeft() {
        return lastPortLeft;
    }

    public void setLastPortLeft(int lastPortLeft) {
        this.lastPortLeft = lastPortLeft;
    }

    public int getLastPortBottom() {
        return lastPortBottom;
    }

    public void setLastPortBottom(int lastPortBottom) {
        this.lastPortBottom = lastPortBottom;
    }

    public int getLastPortWidth() {
        return lastPortWidth;
    }

    public void setLastPortWidth(int lastPortWidth) {
        this.lastPortWidth = lastPortWidth;
    }

    public int getLastPortHeight() {
        return lastPortHeight;
    }

    public void setLastPortHeight(int lastPortHeight) {
        this.lastPortHeight = lastPortHeight;
    }

    @Override
    public String toString() {
        return "Channel-" + channel + ", window = " + index + ": isConnected = " + isConnected;
    }
}
