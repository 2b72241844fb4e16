/*
 * Mutable set of flags for one playback window's connection, covering connect and disconnect
 * progress, audio, talk and playback, plus the window index. Nothing here keeps the flags
 * consistent with each other. For example, connecting and connected can both be true unless
 * callers clear one when they set the other. The class has no synchronization, so threads that
 * share an instance must coordinate access themselves.
 */
package com.dratelor.play2.ui;

public class ConnectObject {
    private boolean isJFH = false;
    private boolean isAudioWorking = false;//当前窗口是否正在对讲
    private boolean isConnected = false;//是否连接到了服务器
    private boolean isConnecting = false;//是正在连接到服务器
    private boolean isDisconnecting = false;//是正在断开服务器
    private boolean isPlayAudio = false;//是否开启当前窗口的音频
    private boolean isPlayBack = false;//是否是回放视频
    private boolean isTurn = false;
    /**
     * Stays -1 until setWindow assigns an index.
     */
    private int window = -1;//当前窗口

    public boolean isAudioWorking() {
        return isAudioWorking;
    }

    public void setAudioWorking(boolean audioWorking) {
        isAudioWorking = audioWorking;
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

    public boolean isDisconnecting() {
        return isDisconnecting;
    }

    public void setDisconnecting(boolean disconnecting) {
        isDisconnecting = disconnecting;
    }

    public boolean isJFH() {
        return isJFH;
    }

    public void setJFH(boolean JFH) {
        isJFH = JFH;
    }

    public boolean isPlayAudio() {
        return isPlayAudio;
    }

    public void setPlayAudio(boolean playAudio) {
        isPlayAudio = playAudio;
    }

    public boolean isPlayBack() {
        return isPlayBack;
    }

    public void setPlayBack(boolean playBack) {
        isPlayBack = playBack;
    }

    public boolean isTurn() {
        return isTurn;
    }

    public void setTurn(boolean turn) {
        isTurn = turn;
    }

    public int getWindow() {
        return window;
    }

    public void setWindow(int window) {
        this.window = window;
    }
}
