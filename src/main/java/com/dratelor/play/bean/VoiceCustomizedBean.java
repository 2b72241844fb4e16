/*
 * Plain holder for one custom voice entry: its index, on/off state and name, read and written only
 * through the getter and setter pairs below.
 */
package com.dratelor.play.bean;

/**
 * 自定义语音内容
 */
public class VoiceCustomizedBean{
	private int index;// int 语音序号
	private int enable;// int 开启状态

	private String name;// string 语音名称

	public int getnVoiceIndex() {
		return index;
	}

	public void setnVoiceIndex(int nVoiceIndex) {
		this.index = nVoiceIndex;
	}
	
	public int getnEnable() {
		return enable;
	}

	public void setnEnable(int nEnable) {
		this.enable = nEnable;
	}

	public String getcVoiceName() {
		return name;
	}

	public void setcVoiceName(String cVoiceName) {
		this.name = cVoiceName;
	}

}
