/*
 * Event object that carries a pushed alarm message along with the path where its image was saved;
 * the no-argument constructor leaves both null until the setters fill them.
 */
package com.dratelor.bean;

public class AlarmInfoEvent {
    private AlarmMsgBean mAlarmMsgBean;
    private String mImgSavePath;

    public AlarmInfoEvent() {
    }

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
