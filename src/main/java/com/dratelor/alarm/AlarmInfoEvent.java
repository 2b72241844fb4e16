/*
 * Pairs an alarm message with the path where its image is saved, as a plain holder with getters
 * and setters.
 */
package com.dratelor.alarm;

public class AlarmInfoEvent {
  private AlarmMsgBean mAlarmMsgBean;
  private String mImgSavePath;

  public AlarmMsgBean getAlarmMsgBean() {
    return mAlarmMsgBean;
  }

  public void setAlarmMsgBean(AlarmMsgBean alarmMsgBean) {
    mAlarmMsgBean = alarmMsgBean;
  }

  public String getImgSavePath() {
    return mImgSavePath;
  }

  public void setImgSavePath(String imgSavePath) {
    mImgSavePath = imgSavePath;
  }
}
