/*
 * Holds the state of one play connection as independent flags (connecting, connected,
 * disconnecting, audio, playback and similar switches) plus a window index, each exposed through a
 * plain getter and setter. No method checks or links the flags to one another, so callers alone
 * keep them consistent, for example not leaving a connection marked both connecting and connected.
 */
package com.dratelor.play.ui;

public class ConnectObject {

	private boolean isJFH = false;
	private boolean isAudioWorking = false;
	private boolean isConnected = false;
	private boolean isConnecting = false;
	private boolean isDisconnecting = false;
	private boolean isPlayAudio = false;
	private boolean isPlayBack = false;
	private boolean isTurn = false;
	/**
	 * Starts at -1 until setWindow assigns a value; any int is accepted.
	 */
	private int window = -1;

	public boolean isAudioWorking() {
		return isAudioWorking;
	}

	public void setAudioWorking(boolean isAudioWorking) {
		this.isAudioWorking = isAudioWorking;
	}

	public boolean isConnected() {
		return isConnected;
	}

	public void setConnected(boolean isConnected) {
		this.isConnected = isConnected;
	}

	public boolean isConnecting() {
		return isConnecting;
	}

	public void setConnecting(boolean isConnecting) {
		this.isConnecting = isConnecting;
	}

	public boolean isDisconnecting() {
		return isDisconnecting;
	}

	public void setDisconnecting(boolean isDisconnecting) {
		this.isDisconnecting = isDisconnecting;
	}

	public boolean isJFH() {
		return isJFH;
	}

	public void setJFH(boolean isJFH) {
		this.isJFH = isJFH;
	}

	public boolean isPlayAudio() {
		return isPlayAudio;
	}

	public void setPlayAudio(boolean isPlayAudio) {
		this.isPlayAudio = isPlayAudio;
	}

	public boolean isPlayBack() {
		return isPlayBack;
	}

	public void setPlayBack(boolean isPlayBack) {
		this.isPlayBack = isPlayBack;
	}

	public boolean isTurn() {
		return isTurn;
	}

	public void setTurn(boolean isTurn) {
		this.isTurn = isTurn;
	}

	public int getWindow() {
		return window;
	}

	public void setWindow(int window) {
		this.window = window;
	}
}
