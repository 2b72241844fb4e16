/*
 * Extends the account channel record with runtime connection and window state. The channel number
 * and name live in the inherited chnNo and chnName fields and are exposed here as channel and
 * channelName. Every added field and both aliasing getters are excluded from fastjson
 * serialization, so JSON output keeps only what the parent class serializes.
 */
package com.dratelor.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dratelor.acct.UDevDevChannel;

public class Channel extends UDevDevChannel {
    //region
    @JSONField(serialize = false)
    private boolean isConnected;//是否连接成功
    @JSONField(serialize = false)
    private boolean isConnecting;//连接中状态
    @JSONField(serialize = false)
    private boolean isAuto;
    /**
     * Window slot this channel is shown in; toString prints it as the window number.
     */
    @JSONField(serialize = false)
    private int index;//窗口索引值
    @JSONField(serialize = false)
    private boolean agreeTextChat;//是否同意文本通信
    @JSONField(serialize = false)
    private boolean isChecked;

    @JSONField(serialize = false)
    private boolean isNeedDisconnect;

    @JSONField(serialize = false)
    private boolean isSupportVIFrame;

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

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    /**
     * Excluded from serialization so the inherited chnNo is not written a second time under the
     * name channel.
     */
    @JSONField(serialize = false)
    public int getChannel() {
        return this.chnNo;
    }

    public void setChannel(int channel) {
        this.chnNo = channel;
    }

    @JSONField(serialize = false)
    public String getChannelName() {
        return this.chnName;
    }

    public void setChannelName(String channelName) {
        this.chnName = channelName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isNeedDisconnect() {
        return isNeedDisconnect;
    }

    public void setNeedDisconnect(boolean needDisconnect) {
        isNeedDisconnect = needDisconnect;
    }

    public boolean isSupportVIFrame() {
        return isSupportVIFrame;
    }

    public void setSupportVIFrame(boolean supportVIFrame) {
        isSupportVIFrame = supportVIFrame;
    }

    //endregion

    @Override
    public String toString() {
        // Produces text like "Channel-3, window = 0: isConnected = true, hashcode = ...". A
        // negative chnNo prints X instead, giving "Channel-X" for -1. The appended hashCode()
        // tells apart objects that share a channel and window.
        StringBuilder sBuilder = new StringBuilder(1024);
        sBuilder.append("Channel-")
                .append(this.chnNo < 0 ? "X" : this.chnNo)
                .append(", window = ")
                .append(this.index)
                .append(": isConnected = ")
                .append(isConnected)
                .append(", hashcode = ")
                .append(hashCode());
        return sBuilder.toString();
    }
}
