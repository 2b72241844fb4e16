/*
 * Holds one pushed alarm message and derives list-display fields from its time. Setting a
 * non-empty time string converts it through String2TimeUtil, then fills a dotted date, a clock
 * time, a weekday code and a numeric day header from the result. The weekday code is -1 for today,
 * -2 for yesterday, and otherwise whatever CommonUtil.calcWeekByDate returns. The header ID is
 * equal for every message of the same day. A checked flag tracks selection separately from the
 * read state.
 */
package com.dratelor.bean;

import android.text.TextUtils;

import com.dratelor.acct.PushAlarmInfo;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.String2TimeUtil;

import java.util.Calendar;

/**
 * 推送消息bean
 */
public class AlarmMsgBean extends PushAlarmInfo {
    public String guid;
    public int solution;

    public String devGuid;
    public String devName;
    public int channel;
    public int type;
    public String picName;
    public String videoName;
    public String timeStr;
    public String msg;

    public int isRead;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getSolution() {
        return solution;
    }

    public void setSolution(int solution) {
        this.solution = solution;
    }

    public String getDevGuid() {
        return devGuid;
    }

    public void setDevGuid(String devGuid) {
        this.devGuid = devGuid;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        // Null or empty input is ignored, which leaves the previous time and all derived fields
        // unchanged. Any other value is stored first, because doSettings reads it from the field
        // rather than from a parameter.
        if (!TextUtils.isEmpty(timeStr)) {
            this.timeStr = timeStr;
            doSettings();
        }
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int isRead() {
        return isRead;
    }

    public void setRead(int read) {
        isRead = read;
    }


    /**
     * Selection flag, independent of isRead and of the time-derived fields.
     */
    private boolean isChecked;//标记是否选中

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The four fields below are filled by doSettings from timeStr, but each also has a public
     * setter that can overwrite the derived value afterwards.
     */
    private long mHeaderID;
    private int mWeek;
    private String mTime;
    private String mDate;//2016.10.10

    public long getHeaderID() {
        return mHeaderID;
    }

    public void setHeaderID(long headerID) {
        mHeaderID = headerID;
    }

    public int getWeek() {
        return mWeek;
    }

    public void setWeek(int week) {
        mWeek = week;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    /**
     * Expects the converted time to hold a '-'-separated date and a clock time split by one space.
     * Fewer parts or non-numeric date pieces throw at the indexing or parsing steps.
     */
    private void doSettings() {
        String[] alarmTimeArr = String2TimeUtil.dateString2Time(timeStr).split(" ");
        // Example: a converted value whose date part is "2016-10-10" yields the date "2016.10.10",
        // and the part after the space becomes the time.
        setDate(alarmTimeArr[0].replace("-", "."));
        setTime(alarmTimeArr[1]);

        String[] dateArr = alarmTimeArr[0].split("-");
        // calcSpecialDate already stores -1 or -2 when it returns true, so the weekday is only
        // computed for dates other than today and yesterday.
        if (!calcSpecialDate(dateArr)) {
            int week = CommonUtil.calcWeekByDate(Integer.parseInt(dateArr[0]), Integer.parseInt(dateArr[1]), Integer.parseInt(dateArr[2]));
            setWeek(week);
        }

        // Removing the dashes gives a sortable numeric day key: "2016-10-10" becomes 20161010.
        setHeaderID(Long.parseLong(alarmTimeArr[0].replace("-", "")));
    }

    /**
     * Returns true and sets the week code only when the date matches today or yesterday by the
     * device clock. It compares parsed numbers, so "2016-01-05" and "2016-1-5" match alike.
     */
    private boolean calcSpecialDate(String[] dateArr) {
        boolean result = true;

        Calendar cal = Calendar.getInstance();
        int nowYear = cal.get(Calendar.YEAR);
        int nowMonth = cal.get(Calendar.MONTH) + 1;//月分从0开始，+1;
        int nowDay = cal.get(Calendar.DAY_OF_MONTH);

        // Stepping back one day through Calendar handles month and year rollover: on the first day
        // of a year, the yesterday fields become the previous year, month 12, day 31.
        cal.add(Calendar.DATE, -1);
        int yesterYear = cal.get(Calendar.YEAR);
        int yesterMonth = cal.get(Calendar.MONTH) + 1;
        int yesterDay = cal.get(Calendar.DATE);

        //今天
        if (Integer.parseInt(dateArr[0]) == nowYear && Integer.parseInt(dateArr[1]) == nowMonth && Integer.parseInt(dateArr[2]) == nowDay) {
            setWeek(-1);
            return result;
        }

        //昨天
        if (Integer.parseInt(dateArr[0]) == yesterYear && Integer.parseInt(dateArr[1]) == yesterMonth && Integer.parseInt(dateArr[2]) == yesterDay) {
            setWeek(-2);
            return result;
        }
        return false;
    }
}
