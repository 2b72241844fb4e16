/*
 * Holds one alarm message. When its time string is set, it derives display fields from it: a
 * dotted date, a time, a weekday or today/yesterday marker, and a day-keyed header ID. setTimeStr
 * triggers this through doSettings, which asks calcSpecialDate for the today/yesterday markers
 * before falling back to a weekday. The setters for the derived fields simply overwrite them, and
 * writing the public timeStr field directly skips the derivation.
 */
package com.dratelor.alarm;

import android.text.TextUtils;

import com.dratelor.play.tools.GeneralUtil;

import java.util.Calendar;

public class AlarmMsgBean {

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

	private boolean isChecked;

	private long mHeaderID; //格子表头ID, 同一天内的信息相同

	private int mWeek; // 周几, -1 今天, -2 昨天

	private String mTime;

	private String mDate; //yyyy.MM.dd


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
		// A null or empty string is ignored, leaving the previous time and derived fields in
		// place.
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

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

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

	private void doSettings() {
		// Expects the converted string to hold a date and a time separated by a space, with the
		// date as year-month-day joined by dashes, as the indexes below assume.
		String[] alarmTimeArr = GeneralUtil.dateString2Time(timeStr).split(" ");

		setDate(alarmTimeArr[0].replace("-", "."));
		setTime(alarmTimeArr[1]);

		String[] dateArr = alarmTimeArr[0].split("-");

		// Today and yesterday get their markers from calcSpecialDate; only other dates compute a
		// weekday.
		if (!calcSpecialDate(dateArr)) {
			int week = GeneralUtil.calcWeekByDate(Integer.parseInt(dateArr[0]),
				Integer.parseInt(dateArr[1]),
				Integer.parseInt(dateArr[2]));

			setWeek(week);
		}

		// Dropping the dashes turns a date yyyy-MM-dd into the number yyyyMMdd, so all alarms of
		// one day share a header ID and later days give larger IDs.
		setHeaderID(Long.parseLong(alarmTimeArr[0].replace("-", "")));
	}

	private boolean calcSpecialDate(String[] dateArr) {
		boolean result = true;

		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// Calendar months count from 0, so 1 is added to match the parsed month.
		int month = cal.get(Calendar.MONTH) + 1;
		int today = cal.get(Calendar.DAY_OF_MONTH);

		// Stepping back one day through Calendar handles month and year rollover, so on the first
		// of a month yesterday becomes the last day of the previous month.
		cal.add(Calendar.DAY_OF_MONTH, -1);

		int yesterdayYear = cal.get(Calendar.YEAR);
		int yesterdayMonth = cal.get(Calendar.MONTH) + 1;
		int yesterday = cal.get(Calendar.DAY_OF_MONTH);

		if (Integer.parseInt(dateArr[0]) == year && Integer.parseInt(dateArr[1]) == month
				&& Integer.parseInt(dateArr[2]) == today) {
			setWeek(-1);
			return result;
		} else if (Integer.parseInt(dateArr[0]) == yesterdayYear
				&& Integer.parseInt(dateArr[1]) == yesterdayMonth
				&& Integer.parseInt(dateArr[2]) == yesterday) {
			setWeek(-2);
			return result;
		}

		// Any other date leaves the week untouched for doSettings to compute.
		return false;
	}

}
