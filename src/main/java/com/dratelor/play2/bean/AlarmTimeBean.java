package com.dratelor.play2.bean;

/**
 * 报警时间段：一行星期标题（isSee为false）或一个可见的时间段（isSee为true）。
 * The child bean is what the device exchanges as one entry of the "time" array of
 * mdetect_set_param, so its property names follow the device keys (week, begin_hour ...).
 */
public class AlarmTimeBean {

    private String weekDay;// 星期
    /**
     * Weekday order, 0 (Mon) to 6 (Sun); the schedule list is sorted by it.
     */
    private int sortNo;
    /**
     * false marks the per-day placeholder row, true a time slot that is sent to the device.
     */
    private boolean see;
    private AlarmTimeChildBean alarmTimeChildBean;

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    /**
     * Named isSee, so bean tools read it as a boolean property named see.
     */
    public boolean isSee() {
        return see;
    }

    public void setSee(boolean see) {
        this.see = see;
    }

    public AlarmTimeChildBean getAlarmTimeChildBean() {
        return alarmTimeChildBean;
    }

    public void setAlarmTimeChildBean(AlarmTimeChildBean alarmTimeChildBean) {
        this.alarmTimeChildBean = alarmTimeChildBean;
    }

    /**
     * 一个时间段，例如 {"week":"Mon","begin_hour":8,"begin_min":0,"end_hour":18,"end_min":30}
     */
    public static class AlarmTimeChildBean {
        /**
         * These names are the device's JSON keys. Renaming the fields or their getters and setters
         * changes the keys, and the device will no longer match them.
         */
        private String week;
        private int begin_hour;
        private int begin_min;
        private int end_hour;
        private int end_min;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        /**
         * Together with the other time getters, this is what the JSON serializer reads. In the
         * class example, begin 8:00 and end 18:30 are sent as 8, 0, 18 and 30.
         */
        public int getBegin_hour() {
            return begin_hour;
        }

        public void setBegin_hour(int begin_hour) {
            this.begin_hour = begin_hour;
        }

        public int getBegin_min() {
            return begin_min;
        }

        public void setBegin_min(int begin_min) {
            this.begin_min = begin_min;
        }

        public int getEnd_hour() {
            return end_hour;
        }

        public void setEnd_hour(int end_hour) {
            this.end_hour = end_hour;
        }

        public int getEnd_min() {
            return end_min;
        }

        public void setEnd_min(int end_min) {
            this.end_min = end_min;
        }
    }
}
