/*
 * Stand-in for the MCalendarView library (sun.bob.mcalendarview, jcenter only), which no registry
 * serves: a date (month 1-12) with an optional mark style. A date reported by a click also says
 * whether the cell was a week-name cell and whether it belongs to the month shown.
 */
package sun.bob.mcalendarview.vo;

import sun.bob.mcalendarview.MarkStyle;

public class DateData {
    private final int mYear;
    private final int mMonth;
    private final int mDay;
    private MarkStyle mMarkStyle;
    private boolean mWeek;
    private boolean mThisMonth = true;

    public DateData(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getDay() {
        return mDay;
    }

    public DateData setMarkStyle(MarkStyle markStyle) {
        mMarkStyle = markStyle;
        return this;
    }

    /**
     * The style given with setMarkStyle, or null: then the calendar's marked style is used.
     */
    public MarkStyle getMarkStyle() {
        return mMarkStyle;
    }

    /**
     * true for a click on the row of week names.
     */
    public boolean isWeek() {
        return mWeek;
    }

    /**
     * true when the date belongs to the month the calendar shows (not a day of the month before
     * or after that fills the first or last row).
     */
    public boolean isThisMonth() {
        return mThisMonth;
    }

    /**
     * Set by MCalendarView on the date a click reports.
     */
    public DateData setCellState(boolean week, boolean thisMonth) {
        mWeek = week;
        mThisMonth = thisMonth;
        return this;
    }
}
