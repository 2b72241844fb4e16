/*
 * Formats durations, dates and counts as display strings, and nothing is kept between calls.
 * secToTime builds a zero-padded clock string by passing each field through unitFormat, and
 * timeToSec parses such a string back into seconds. parseFormat reorders a dash-separated date
 * into slash order. computePastTime turns a "yyyy-MM-dd HH:mm:ss" timestamp into a Chinese "how
 * long ago" label. previewCount shortens large counts to thousands or ten-thousands.
 */
package com.dratelor.commons;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {
	/**
	 * 时间秒数转换成"00:00:00"格式时间字符串
	 * 
	 * @param durationInt
	 *            秒数
	 * @param showHour
	 *            是否需要完整字符串，即是否需要小时部分
	 * @return String 时间字符串
	 */
	public static String secToTime(int durationInt, boolean showHour) {
		String durationString = null;

		// Zero or negative durations give an all-zero string, so no field is ever negative.
		if (durationInt <= 0) {
			durationString = showHour ? "00:00:00" : "00:00";
		} else {

			int minute = durationInt / 60;
			int second;
			// Under one hour the hour field is a fixed "00", for example 125 seconds gives minute
			// 2 and second 5, so "02:05" or "00:02:05".
			if (minute < 60) {
				second = durationInt % 60;

				if (showHour)
					durationString = "00" + ":" + unitFormat(minute) + ":"
							+ unitFormat(second);
				else
					durationString = unitFormat(minute) + ":"
							+ unitFormat(second);
			} else {
				int hour = minute / 60;
				// Durations of 100 hours (360000 seconds) or more are clamped, so the hour field
				// stays two digits.
				if (hour > 99)
					durationString = "99:59:59";
				else {
					minute = minute % 60;
					// For example 3725 seconds gives minute 62 and hour 1, then minute 2 and
					// second 3725 - 3600 - 120 = 5, so "01:02:05".
					second = durationInt - hour * 3600 - minute * 60;
					durationString = unitFormat(hour) + ":"
							+ unitFormat(minute) + ":" + unitFormat(second);
				}
			}
		}

		return durationString;
	}

	/**
	 * Only 0 to 9 get a leading zero, for example 7 gives "07". Negative numbers and values of 10
	 * or more are returned as plain digits, for example 123 gives "123".
	 */
	public static String unitFormat(int i) {
		String retStr = null;
		if (i >= 0 && i < 10)
			retStr = "0" + Integer.toString(i);
		else
			retStr = "" + i;
		return retStr;
	}
	public static String parseFormat(String time){
		if(time!=null&&time.length()!=0){
			String []arr=time.split("-");
			// Only input with exactly three dash parts is rearranged: "a-b-c" becomes "b/c/a", so
			// year-month-day turns into month/day/year. Null, empty or other shapes are returned
			// unchanged.
			if(arr!=null&&arr.length==3){
				String parseTime=arr[1]+"/"+arr[2]+"/"+arr[0];
				time=parseTime;
			}
		}
		return time;
	}
	/**
	 * 
	  *@param _timeString <br>
	  * String value form like : "00:03:59"
	  *@return
	 */
	public static int timeToSec(String _timeString) {
		int second = 0;
		if (_timeString == null || _timeString.length() == 0) {
			return second;
		} else {
			// The input must have hours:minutes:seconds. Fewer than three parts throws
			// ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
			// For example "01:02:05" gives 3725.
			String[] temArray = _timeString.split(":");
			int hour = Integer.parseInt(temArray[0]);
			int minute = Integer.parseInt(temArray[1]);
			int second_temp = Integer.parseInt(temArray[2]);
			second = hour * 60 * 60 + minute * 60 + second_temp;
		}
		return second;
	}
	/**
	  * 显示时间（精确到秒）
	  * @param time
	  * @return
	  */
	 public static String computePastTime(String time){
	     String timeStr="";
	     if(TextUtils.isEmpty(time)){
	         return timeStr;
	     }
	     // This value is returned only if parsing fails and control falls through the catch block.
	     timeStr="刚刚";
	     SimpleDateFormat sdf=new SimpleDateFormat(
	             "yyyy-MM-dd HH:mm:ss");
	     try {
	         Date date = sdf.parse(time);
	         Date date2=new Date(System.currentTimeMillis());
	         //毫秒ms
	         long diff = date2.getTime()- date.getTime();
	         long second=diff/1000;       //秒
	         // Each step divides by the next unit and returns at the first bucket under its limit.
	         // A month counts as 30 days and a year as 12 such months. For example 7200 seconds
	         // gives 120 minutes, then 2 hours, so "2小时前". Future times give a negative difference
	         // and also return "刚刚".
	         if(second<60){
	             return "刚刚";
	         }else{                      //秒转分钟
	             second=second/60;
	             if(second<60){
	                 return second+"分钟前";
	             }else{                 //分转小时
	                 second=second/60;
	                 if(second<24){
	                     return second+"小时前";
	                 }else{
	                     second=second/24;    //小时转天
	                     if(second<30){
	                         return second+"天前";
	                     }else{
	                       second=second/30;
	                       if(second<12){
	                           return second+"月前";
	                       }else{
	                           second=second/12;
	                           return second+"年前";
	                       }
	                       
	                     }
	                 }
	             }
	         }
	     } catch (ParseException e) {
	         e.printStackTrace();
	     }
	     return timeStr;
	 }
	// 预览人数：位数小于1000，直接显示； 大于1000，位数小于10000，显示 *.** k；位数大于10000，显示*.** 万；
	 public static String previewCount(int count){
	     // The "#.00" pattern keeps two decimals, for example 1439 gives "1.44 k" and 19000 gives
	     // "1.90 万". Counts below 1000, negatives included, are printed as they are.
	     if(count<1000){
	         return count+"";
	     }else if(count<10000){
             return  new DecimalFormat("#.00").format(count / 1000D)+" k";
	     }else  {
	         return new DecimalFormat("#.00").format(count / 10000D)+" 万";
	     }
	 }
	/**
	 * Calls previewCount twice without printing its results, then prints fifty lines to standard
	 * output.
	 */
	public static  void main(String [] arg){
		DateTimeUtil.previewCount(1439);
		
		DateTimeUtil.previewCount(19000);
		
		for (int i = 0; i < 50; i++) {
            int random = (int) (Math.random() * 1);
            System.out.print("DateTimeUtil:" + "i=" + i + ";随机数：" + random + "\n");
        }
	}
}
